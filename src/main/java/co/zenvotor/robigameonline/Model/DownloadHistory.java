/*
 * An empty type with no fields or methods.
 */
package co.zenvotor.robigameonline.Model;

public class DownloadHistory {
}

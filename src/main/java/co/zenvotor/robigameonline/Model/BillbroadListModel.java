/*
 * Declares no fields or methods, so Gson would map nothing into it.
 */
package co.zenvotor.robigameonline.Model;

public class BillbroadListModel {
}

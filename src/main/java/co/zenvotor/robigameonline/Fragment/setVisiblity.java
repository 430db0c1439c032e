/*
 * Single-method callback; implementers decide what setVisible makes visible.
 */
package co.zenvotor.robigameonline.Fragment;

public interface setVisiblity {
    void setVisible();
}

/*
 * Swipe settings: all, left, right or none.
 */
package co.zenvotor.robigameonline.CustomView;

public enum SwipeDirection {
    all, left, right, none ;
}

package co.zenvotor.robigameonline.Utils;

public class CommonTag {
    // Lower case: SplashActivity lower-cases the tracker's reply before looking for it.
    public static final String TAG_COULD_NOT_TRACK = "could not track";
}

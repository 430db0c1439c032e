/*
 * Plain holder for a downloaded game's path, display name and image file, filled and read through
 * setters and getters. It carries no Gson annotations.
 */
package co.zenvotor.robigameonline.Model;

import java.io.File;

public class DownloadedGameList {

    private String GamePath;
    private String GameName;
    /**
     * The image is held as a File, not as a URL string.
     */
    private File GameImage;

    public String getGamePath() {
        return GamePath;
    }

    public void setGamePath(String gamePath) {
        GamePath = gamePath;
    }

    public String getGameName() {
        return GameName;
    }

    public void setGameName(String gameName) {
        GameName = gameName;
    }

    public File getGameImage() {
        return GameImage;
    }

    public void setGameImage(File gameImage) {
        GameImage = gameImage;
    }
}

package com.master.timewarp.model;

/**
 * One row of the language dialog: flag image, shown name, selection mark and the code applied.
 */
public class ItemLanguage {
    private final int image;
    private final String name;
    /**
     * The only mutable field, so a row's selection mark can change without building a new item.
     */
    private int imgSelect;
    /**
     * This is the value applied when the row is picked. The name shown to the user is kept
     * separately.
     */
    private final String languageToLoad;

    public ItemLanguage(int image, String name, int imgSelect, String languageToLoad) {
        this.image = image;
        this.name = name;
        this.imgSelect = imgSelect;
        this.languageToLoad = languageToLoad;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getImgSelect() {
        return imgSelect;
    }

    public void setImgSelect(int imgSelect) {
        this.imgSelect = imgSelect;
    }

    public String getLanguageToLoad() {
        return languageToLoad;
    }
}

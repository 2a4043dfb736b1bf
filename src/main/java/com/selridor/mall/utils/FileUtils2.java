package com.selridor.mall.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * File helpers.
 */
public class FileUtils2 {

    /**
     * The pictures in that folder by name (the frame order), or null when there is no such folder.
     */
    public static List<String> getPictures(String dir) {
        // Null when the path is not a folder or cannot be listed.
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return null;
        }
        // File order is by path text, so 10.png sorts before 2.png; frame names need zero padding.
        Arrays.sort(files);
        List<String> pictures = new ArrayList<>();
        for (File file : files) {
            // Case-insensitive png, jpg, jpeg or webp. A bare ".png" has no name before the dot
            // and is skipped.
            if (file.getName().matches("(?i).+\\.(png|jpe?g|webp)")) {
                pictures.add(file.getPath());
            }
        }
        return pictures;
    }
}

package com.jalbeza.lw.videowallpaper;

/**
 * Implemented by the settings screen, which reads none of its members.
 */
public interface Const {
}

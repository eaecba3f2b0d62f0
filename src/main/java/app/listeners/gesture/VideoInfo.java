/*
 * A plain holder; path stays null until some code sets it.
 */
package app.listeners.gesture;

/**
 * The file the player plays.
 */
public class VideoInfo {
    public String path;
}

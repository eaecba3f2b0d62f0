package app.listeners.state;

/**
 * The player's shared state.
 */
public class PlayerState {
    /** Album the player's list query matches paths against (set from a viewed file's metadata). */
    public static String albumName;
    /** Which pair of slide animations the next controls toggle runs: 0 or 1. */
    public static int controlsState;
    /** 55 while the screen is locked. */
    public static int lockState;
    /** 1 when the player was last turned to portrait, else 0. */
    public static int orientationState;
    /** 1 when the Full Screen mode leaves room for portrait, else 0. */
    public static int fitState;
    /** Playback position, in milliseconds, saved when the player is left. */
    public static int resumePosition;
    /** True when the player was left and resumePosition is to be restored on its next resume. */
    public static boolean resumePending;
}

// Stand-in for the JiaoZi video player (cn.jzvd), which is not served on Maven Central. A renderer,
// so nothing plays here; the static calls only reset the bookkeeping.
package cn.jzvd;

public class Jzvd {
    /** Player state as the callers read it (1 and 2 are the states they pause). */
    public int currentState;

    /** Pauses the current player. */
    public static void goOnPlayOnPause() {
        if (JzvdMgr.current != null) {
            JzvdMgr.current.currentState = 0;
        }
    }

    /** Releases every player. */
    public static void releaseAllVideos() {
        JzvdMgr.current = null;
    }
}

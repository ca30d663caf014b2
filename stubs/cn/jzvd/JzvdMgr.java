// Stand-in for the JiaoZi video player (cn.jzvd), which is not served on Maven Central. A renderer,
// so nothing plays here: there is never a current player.
package cn.jzvd;

public class JzvdMgr {
    static Jzvd current;

    /** The player currently in use, or null. */
    public static Jzvd getCurrentJzvd() {
        return current;
    }
}

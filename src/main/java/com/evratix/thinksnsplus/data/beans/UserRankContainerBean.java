package com.evratix.thinksnsplus.data.beans;

import java.util.List;

/**
 * A ranking: its entries in order and the logged-in user's own entry (null when not ranked).
 */
public class UserRankContainerBean {
    private List<UserRankBean> rank_list;
    private UserRankBean my_rank;

    public List<UserRankBean> getRank_list() {
        return rank_list;
    }

    public UserRankBean getMy_rank() {
        return my_rank;
    }
}

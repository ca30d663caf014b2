package com.evratix.thinksnsplus.modules.home.mine.friends;

/**
 * The repository of a list of users.
 */
public interface IBaseFriendsRepository {
}

// Stand-in for the Simple Facebook library's Permission (sign-in is not rebuilt here): the names
// VPFAplication asks for, nothing more.
package com.sromku.simple.fb;

public enum Permission {
    EMAIL, USER_EVENTS, USER_ACTIONS_MUSIC, USER_FRIENDS, USER_GAMES_ACTIVITY, USER_BIRTHDAY,
    USER_TAGGED_PLACES, USER_MANAGED_GROUPS, PUBLISH_ACTION
}

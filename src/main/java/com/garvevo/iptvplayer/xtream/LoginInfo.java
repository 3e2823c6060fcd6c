/*
 * Holds the server_info and user_info objects from JSON; LiveStream and Movie read both through
 * MainActivity.playlist to build stream URLs.
 */
package com.garvevo.iptvplayer.xtream;

import json.JsonName;

public class LoginInfo {

    @JsonName("server_info")
    private ServerInfo serverInfo;
    @JsonName("user_info")
    private UserInfo userInfo;

    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}

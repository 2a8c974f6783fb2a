// Stand-in for NetEase Qiyu customer service (com.qiyukf.unicorn.api, not served by any registry): the user
// handed to the service.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String authToken;
    /** User details, a JSON array of {key, value, ...} items. */
    public String data;
}

// Stand-in for NetEase Qiyu customer service (com.qiyukf.unicorn.api, not served by any registry): SDK options.
package com.qiyukf.unicorn.api;

public class YSFOptions {
}

// Stand-in for NetEase Qiyu customer service (com.qiyukf.unicorn.api, not served by any registry): the result of
// a request.
package com.qiyukf.unicorn.api;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}

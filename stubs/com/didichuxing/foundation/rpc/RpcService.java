package com.didichuxing.foundation.rpc;

import java.io.IOException;

/**
 * Stand-in for the RPC framework's service marker and its result callback (the RPC framework is
 * not part of this build; requests here go through the app's own request helper).
 */
public interface RpcService {

    interface Callback<T> {
        void onSuccess(T value);

        void onFailure(IOException exception);
    }
}

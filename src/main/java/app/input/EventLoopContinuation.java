/*
 * Continuation state for a suspended textInputCommandEventLoop call on owner. invokeSuspend stores
 * the resumed value, flags the state as resumed, and calls owner.f again with this object so the
 * loop picks up where it left off.
 */
package app.input;

import F0.w_2;

@X8.e_2(c = "androidx.compose.ui.text.input.TextInputServiceAndroid", f = "TextInputServiceAndroid.android.kt", l = {204}, m = "textInputCommandEventLoop")
public final class EventLoopContinuation extends X8.c_2 {

    public final w_2 owner;

    public za.j_2 eventChannel;

    public int resultMask;

    public Object lastResult;

    public w_2 service;

    public EventLoopContinuation(w_2 $receiver, X8.c_2 $completion) {
        super($completion);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // mark the continuation as resumed before re-entering the loop
        this.resultMask |= Integer.MIN_VALUE;
        return this.owner.f(this);
    }
}

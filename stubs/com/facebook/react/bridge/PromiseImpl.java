// Stand-in for React Native (not the real library), written for this project: plain Java, no JavaScript runtime.
package com.facebook.react.bridge;

/** Host side: a Promise that hands its value to the resolve callback, or a {code, message} map to the reject one. */
public class PromiseImpl implements Promise {
  private final Callback resolve;
  private final Callback reject;

  public PromiseImpl(Callback resolve, Callback reject) {
    this.resolve = resolve;
    this.reject = reject;
  }

  @Override
  public void resolve(Object value) {
    if (resolve != null) resolve.invoke(value);
  }

  @Override
  public void reject(String code, Throwable throwable) {
    if (reject == null) return;
    WritableMap error = new WritableNativeMap();
    error.putString("code", code);
    error.putString("message", throwable == null ? code : throwable.getMessage());
    reject.invoke(error);
  }

  @Override
  public void reject(Throwable throwable) {
    reject("EUNSPECIFIED", throwable);
  }
}

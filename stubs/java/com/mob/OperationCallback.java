// Stand-in for Mob's SDK (answer of an asynchronous Mob call).
package com.mob;

public interface OperationCallback<T> {
    void onComplete(T data);

    void onFailure(Throwable t);
}

/*
 * Keeps the Class token because T is erased at run time and Gson needs it to build the result.
 * onFailed receives an HTTP status, or -1.
 */
package us.renbenix.filterpoker.model.network;

/**
 * The answer of a request, read by Gson into the class given here.
 */
public abstract class VolleyCallback<T> {

    private final Class<T> mClass;

    public VolleyCallback(Class<T> clazz) {
        mClass = clazz;
    }

    public Class<T> getDataClass() {
        return mClass;
    }

    public abstract void onSuccess(T data);

    public abstract void onFailed(int erron, String errMsg);
}

/*
 * Carries the int status through a Parcel. A subclass must read it in its Parcel constructor at
 * the same point where its writeToParcel writes it.
 */
package us.renbenix.filterpoker.model.databean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The status that every answer of the server carries.
 */
public abstract class BaseBean implements Parcelable {

    public int status;

    public BaseBean() {
    }

    protected BaseBean(Parcel in) {
        this.status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
    }
}

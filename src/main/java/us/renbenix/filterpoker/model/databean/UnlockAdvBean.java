/*
 * Parcelable carrier for the server's list of ads that unlock filters. The base class's fields are
 * written first and the ad list after them, and the Parcel constructor reads them back in that
 * same order.
 */
package us.renbenix.filterpoker.model.databean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @package : us.renbenix.filterpoker.model.databean.UnlockAdvBean
 * @function :广告解锁滤镜数据
 */
public class UnlockAdvBean extends BaseBean {

    public static final Parcelable.Creator<UnlockAdvBean> CREATOR = new Parcelable.Creator<UnlockAdvBean>() {
        @Override
        public UnlockAdvBean createFromParcel(Parcel source) {
            return new UnlockAdvBean(source);
        }

        @Override
        public UnlockAdvBean[] newArray(int size) {
            return new UnlockAdvBean[size];
        }
    };

    private List<UnlockAdvItemBean> ads;

    public List<UnlockAdvItemBean> getAds() {
        return ads;
    }

    public void setAds(List<UnlockAdvItemBean> ads) {
        this.ads = ads;
    }

    @Override
    public String toString() {
        return "UnlockAdvBean{" +
                "ads=" + ads +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The list must be written after the base class's fields because the Parcel constructor
        // reads it only after super(in) has consumed them; changing either order would misread the
        // parcel.
        dest.writeTypedList(ads);
    }

    public UnlockAdvBean() {
    }

    protected UnlockAdvBean(Parcel in) {
        super(in);
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        this.ads = in.createTypedArrayList(UnlockAdvItemBean.CREATOR);
    }

}

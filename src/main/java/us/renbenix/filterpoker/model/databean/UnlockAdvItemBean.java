/*
 * Gson fills pkgName and image.url from the server's JSON. Through a Parcel the bean travels as
 * two strings: the package name, then the image url. The Parcel constructor reads them back in
 * that same order into a new Image.
 */
package us.renbenix.filterpoker.model.databean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One unlock ad: the advertised package and its image.
 */
public class UnlockAdvItemBean implements Parcelable {

    public static final Parcelable.Creator<UnlockAdvItemBean> CREATOR = new Parcelable.Creator<UnlockAdvItemBean>() {
        @Override
        public UnlockAdvItemBean createFromParcel(Parcel source) {
            return new UnlockAdvItemBean(source);
        }

        @Override
        public UnlockAdvItemBean[] newArray(int size) {
            return new UnlockAdvItemBean[size];
        }
    };

    private String pkgName;
    private Image image;

    public String getPkgName() {
        return pkgName;
    }

    public Image getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pkgName);
        dest.writeString(image.url);
    }

    public UnlockAdvItemBean() {
    }

    protected UnlockAdvItemBean(Parcel in) {
        this.pkgName = in.readString();
        // A fresh Image is always built here. A bean read back from a Parcel therefore never has a
        // null image, even when the url read back is null.
        this.image = new Image();
        this.image.url = in.readString();
    }

    public static class Image {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}

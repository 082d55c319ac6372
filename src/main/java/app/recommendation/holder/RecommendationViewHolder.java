/*
 * Shows one recommended app in a list row. The constructor looks up the image, name, description,
 * open-button and rating views once. bind fills them from an AppInfo each time the row is bound
 * and loads the image through Picasso; getClickableViews reports only the open button.
 */
package app.recommendation.holder;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.list.ItemViewHolder;

import checks.Preconditions;

import com.quanoria.android.apps.corelocation.TaggedHolder;
import com.quanoria.android.apps.recommendation.lib.android.more.AppInfo;
import com.quanoria.android.apps.skipal.R;
import com.squareup.picasso.PicassoProvider;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;



public final class RecommendationViewHolder extends ItemViewHolder {
    public final ImageView imageView;
    public final TextView nameView;
    public final TextView descriptionView;
    public final Button openButton;
    public final TextView ratingView;

    /**
     * Every lookup is checked for null, so a layout missing any of these ids fails here with an
     * exception rather than later in bind.
     */
    public RecommendationViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.image);
        Preconditions.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.imageView = (ImageView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.name);
        Preconditions.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.nameView = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.description);
        Preconditions.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.descriptionView = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.openButton);
        Preconditions.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
        this.openButton = (Button) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(R.id.rating);
        Preconditions.checkNotNullExpressionValue(viewFindViewById5, "findViewById(...)");
        this.ratingView = (TextView) viewFindViewById5;
    }

    @Override // app.ui.list.ItemViewHolder
    public final View[] getClickableViews() {
        return new View[]{this.openButton};
    }

    /**
     * obj must be an AppInfo: any other type throws ClassCastException at the cast, and null fails
     * the parameter check.
     */
    @Override // app.ui.list.ItemViewHolder
    public final void bind(int position, Object obj) {
        String string;
        AppInfo appInfo = (AppInfo) obj;
        Preconditions.checkNotNullParameter(appInfo, "data");
        this.descriptionView.setText(appInfo.description);
        this.nameView.setText(appInfo.name);
        TextView textView = this.ratingView;
        Double rating = appInfo.rating;
        // A missing rating shows the R.string.mNew text instead; otherwise the Double prints
        // through toString, so 4.5 shows as "4.5".
        if (rating == null || (string = rating.toString()) == null) {
            string = this.itemView.getContext().getString(R.string.mNew);
            Preconditions.checkNotNullExpressionValue(string, "getString(...)");
        }
        textView.setText(string);
        // The shared image loader, which Picasso creates on first use.
        Picasso picasso = Picasso.get();
        // imageUrl is used as a scheme-less host and path, with the https scheme placed in front
        // of it.
        String str = "https://" + Uri.parse(appInfo.imageUrl);
        RequestCreator request;
        if (str == null) {
            request = picasso.load((Uri) null);
        } else {
            if (str.trim().length() == 0) {
                throw new IllegalArgumentException("Path must not be empty.");
            }
            request = picasso.load(Uri.parse(str));
        }
        // The view shows image_24px until loading finishes. fit() scales the image to the
        // ImageView's measured size, and into() starts the asynchronous load, replacing any
        // earlier request on a recycled view.
        request.placeholder(R.drawable.image_24px);
        request.fit();
        request.into(this.imageView);
    }
}

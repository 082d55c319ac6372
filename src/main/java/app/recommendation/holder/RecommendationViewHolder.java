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
import com.squareup.picasso.i_2;
import com.squareup.picasso.q_2;
import com.squareup.picasso.r_2;
import com.squareup.picasso.u_2;
import com.squareup.picasso.x_2;
import com.squareup.picasso.z_2;

import download.ImageDownloader;

import imaging.ImageTransformer;

/**
 * Row showing one AppInfo: image, name, description, rating and an open button.
 */
public final class RecommendationViewHolder extends ItemViewHolder {
    public final ImageView imageView;
    public final TextView nameView;
    public final TextView descriptionView;
    public final Button openButton;
    public final TextView ratingView;

    public RecommendationViewHolder(View view) {
        super(view);
        // Each lookup fails fast if the layout lacks the id, rather than failing later during
        // bind.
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
        // Only the open button receives click handling, not the whole row.
        return new View[]{this.openButton};
    }

    @Override // app.ui.list.ItemViewHolder
    public final void bind(int position, Object obj) {
        String string;
        // The item must be an AppInfo; any other type throws ClassCastException.
        AppInfo appInfo = (AppInfo) obj;
        Preconditions.checkNotNullParameter(appInfo, "data");
        this.descriptionView.setText(appInfo.description);
        this.nameView.setText(appInfo.name);
        TextView textView = this.ratingView;
        Double rating = appInfo.rating;
        // If there is no rating, it falls back to the R.string.mNew text; otherwise
        // Double.toString is shown, for example "4.5".
        if (rating == null || (string = rating.toString()) == null) {
            string = this.itemView.getContext().getString(R.string.mNew);
            Preconditions.checkNotNullExpressionValue(string, "getString(...)");
        }
        textView.setText(string);
        // Lazily create the shared image loader on first use
        if (r_2.m == null) {
            // Double-checked locking: a second check under the class lock stops two threads from
            // both creating r_2.m.
            synchronized (r_2.class) {
                if (r_2.m == null) {
                    Context context = PicassoProvider.a;
                    // PicassoProvider.a must be set before the first bind, or this throws.
                    if (context == null) {
                        throw new IllegalStateException("context == null");
                    }
                    // The application context is used so the shared instance does not hold on to
                    // an activity.
                    Context applicationContext = context.getApplicationContext();
                    ImageDownloader downloader = new ImageDownloader(applicationContext);
                    TaggedHolder taggedHolder = new TaggedHolder(applicationContext);
                    u_2 service = new u_2();
                    ImageTransformer transformer = q_2.o0;
                    z_2 stats = new z_2(taggedHolder);
                    i_2 dispatcher = new i_2(applicationContext, service, r_2.l, downloader, taggedHolder, stats);
                    r_2.m = new r_2(applicationContext, dispatcher, taggedHolder, transformer, stats);
                }
            }
        }
        r_2 picasso = r_2.m;
        String str = "https://" + Uri.parse(appInfo.imageUrl);
        x_2 request;
        if (str == null) {
            request = new x_2(picasso, null);
        } else {
            if (str.trim().length() == 0) {
                throw new IllegalArgumentException("Path must not be empty.");
            }
            request = new x_2(picasso, Uri.parse(str));
        }
        request.d = R.drawable.image_24px;
        request.c = true;
        request.a(this.imageView);
    }
}

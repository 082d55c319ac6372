package androidx.fragment.app;

/** The name the premium fragments use for their base, androidx's Fragment, which they extend unchanged. */
public class d_2 extends Fragment {
}

// Run by android-res.sh as a single-file program: the test manifest is the app manifest plus the
// <application> children of the test-only AARs' manifests (ui-test-manifest's ComponentActivity,
// androidx.test's bootstrap activities), with ${applicationId} filled in.
import java.nio.file.*;
import java.util.regex.*;

public class MergeManifest {
    public static void main(String[] args) throws Exception {
        String app = Files.readString(Path.of(args[0]));
        Matcher pkg = Pattern.compile("package=\"([^\"]+)\"").matcher(app);
        String applicationId = pkg.find() ? pkg.group(1) : "";
        StringBuilder extra = new StringBuilder();
        for (int i = 2; i < args.length; i++) {
            String lib = Files.readString(Path.of(args[i]));
            Matcher m = Pattern.compile("<application[^>]*?(?<!/)>(.*?)</application>", Pattern.DOTALL).matcher(lib);
            if (m.find()) extra.append(m.group(1)).append('\n');
        }
        String merged = app.replace("</application>", extra + "</application>").replace("${applicationId}", applicationId);
        Files.writeString(Path.of(args[1]), merged);
    }
}

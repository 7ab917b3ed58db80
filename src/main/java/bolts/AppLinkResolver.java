package bolts;

import android.net.Uri;

/**
 * Interface allowing implementers to define a strategy of getting content for
 * Content Links.
 */
public interface AppLinkResolver {

    /**
     * Requests (asynchronously) an app link for the given Uri
     *
     * @param uri The uri to be used to resolve the link
     * @return a Task that will yield the result.
     */
    Task<AppLink> getAppLinkFromUrlInBackground(Uri uri);

}

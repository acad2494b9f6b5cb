// Stand-in for the Nammu permission library (pl.tajchert.nammu), which no registry serves:
// the callback Nammu.askForPermission reports to, written from how the app implements it.
package pl.tajchert.nammu;

public interface PermissionCallback {

    /** Every permission asked for is granted. */
    void permissionGranted();

    /** At least one permission asked for was refused (or the request was cancelled). */
    void permissionRefused();
}

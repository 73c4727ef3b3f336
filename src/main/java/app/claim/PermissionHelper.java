/*
 * Checks runtime permissions for a fragment and requests the ones that are missing. When Android
 * says a rationale should be shown, a yes/no dialog comes first. The method returns true only when
 * the permissions are already granted. Any false result means a request or a dialog was started,
 * and the outcome arrives later through the fragment's permission result callback under the given
 * request code.
 */
package app.claim;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import androidx.fragment.app.Fragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import widgetlabs.amv.service.R;

public final class PermissionHelper {
	public final boolean requestContactsPermission(Fragment fragment) {
		Intrinsics.checkNotNullParameter(fragment, "fragment");
		// Contacts use request code 2, and the single permission must be granted.
		return requestPermissionsWithRationale(R.string.contacts_explain, new String[] {
			"android.permission.READ_CONTACTS"
		}, fragment, 2, false);
	}

	public final boolean requestStoragePermission(Fragment fragment, int requestCode) {
		Intrinsics.checkNotNullParameter(fragment, "fragment");
		// The storage read and write permissions must both be granted for the check to pass.
		return requestPermissionsWithRationale(R.string.access_external_storage_photos_explain, new String[] {
			"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
		}, fragment, requestCode, false);
	}

	public final boolean requestLocationPermission(Fragment fragment, int messageRes) {
		Intrinsics.checkNotNullParameter(fragment, "fragment");
		// Location uses request code 1 in any-granted mode, so either coarse or fine location is
		// enough.
		return requestPermissionsWithRationale(messageRes,
				new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"},
				fragment, 1, true);
	}

	// With checkForGranted a single granted permission is enough, otherwise all must be granted
	public static boolean requestPermissionsWithRationale(int messageRes, final String[] permissions, final Fragment fragment, final int requestCode, boolean checkForGranted) {
		boolean matched;
		// Any-granted mode reads the context from getActivity and all-granted mode from
		// getContext. Both require the fragment to be attached, or checkNotNull throws.
		if (checkForGranted) {
			matched = false;
			String[] candidates = permissions;
			int index = 0;
			int count = candidates.length;

			// The loop stops at the first granted permission. With an empty array, matched stays
			// false, so the method goes on to request.
			while (true) {
				if (index >= count) {
					break;
				}

				String permission = candidates[index];
				++index;
				Context context = fragment.getActivity();
				Intrinsics.checkNotNull(context);
				Intrinsics.checkNotNullParameter(permission, "permission");
				if (context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
					matched = true;
					break;
				}
			}

			if (matched) {
				return true;
			}
		} else {
			Context context = fragment.getContext();
			Intrinsics.checkNotNull(context);
			matched = true;
			String[] requested = permissions;
			int index = 0;
			int count = requested.length;

			// The loop stops at the first permission that is not granted. With an empty array,
			// matched stays true, so the method returns true at once.
			while (true) {
				if (index >= count) {
					break;
				}

				String permission = requested[index];
				++index;
				Intrinsics.checkNotNullParameter(permission, "permission");
				if (context.checkPermission(permission, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
					matched = false;
					break;
				}
			}

			if (matched) {
				return true;
			}
		}

		// The deferred request is shared by the direct path and the dialog's confirm path.
		final class RequestPermissionAction extends Lambda implements Function0 {
			public Object invoke() {
				fragment.requestPermissions(permissions, requestCode);
				return Unit.INSTANCE;
			}

			public RequestPermissionAction() {
				super(0);
			}
		}

		RequestPermissionAction requestPermissionAction = new RequestPermissionAction();

		matched = false;
		Activity activity = fragment.getActivity();
		Intrinsics.checkNotNull(activity);
		String[] rationaleCandidates = permissions;
		int rationaleIndex = 0;
		int rationaleCount = rationaleCandidates.length;

		// A rationale is shown if at least one of the requested permissions warrants it.
		while (true) {
			if (rationaleIndex >= rationaleCount) {
				break;
			}

			String permission = rationaleCandidates[rationaleIndex];
			++rationaleIndex;
			if (activity.shouldShowRequestPermissionRationale(permission)) {
				matched = true;
				break;
			}
		}
		if (matched) {
			Context dialogContext = fragment.getContext();
			Intrinsics.checkNotNull(dialogContext);

			final class RationaleCallback extends Lambda implements Function1 {
				/**
				 * The request runs only when the callback receives true. Both buttons and the
				 * cancel listener report to this same callback.
				 */
				public Object invoke(Object granted) {
					if ((Boolean) granted) {
						requestPermissionAction.invoke();
					}
					return Unit.INSTANCE;
				}

				public RationaleCallback() {
					super(1);
				}
			}

			RationaleCallback rationaleCallback = new RationaleCallback();

			androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(dialogContext);
			builder.setMessage(messageRes);
			builder.setNegativeButton(R.string.txt_no, new AnswerListener(rationaleCallback, 2));
			builder.setPositiveButton(R.string.txt_yes, new AnswerListener(rationaleCallback, 1));
			CancelCallbackListener cancelListener = new CancelCallbackListener(rationaleCallback);
			builder.setOnCancelListener(cancelListener);
			builder.show();
		} else {
			requestPermissionAction.invoke();
		}

		// The method returns false in both cases, whether a dialog was shown or the request was
		// sent directly.
		return false;
	}
}

// Stand-in for the module host's web view: what the host builds each module with. It only carries
// the activity that the page runs in.
package com.uzmap.pkg.uzcore;

import android.content.Context;

public class UZWebView {
	private final Context context;

	public UZWebView(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}
}

// Stand-in for the host engine's page-selected listener.
package com.uzmap.pkg.b.d.e;

public interface a {
	void onPageSelected(int position);
}

// Stand-in for the host engine's page-load callback.
package com.uzmap.pkg.b.g;

public interface d {
}

// Stand-in for the host engine's script target type.
package com.uzmap.pkg.uzcore;

public interface s {
}

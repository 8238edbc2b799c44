// Stand-in for the Fabric kit-group interface: it only declares how a kit lists its components.
package d.a.a.a;

import java.util.Collection;

public interface n {

    Collection<? extends m> a();
}

// Stand-in for the Fabric session-settings data: a plain flag, never loaded from anywhere.
package d.a.a.a.a.g;

public class n {

    public boolean e;
}

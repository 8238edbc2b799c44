// Stand-in for the Fabric app-settings data: a plain field, never loaded from anywhere.
package d.a.a.a.a.g;

public class q {

    public String g;
}

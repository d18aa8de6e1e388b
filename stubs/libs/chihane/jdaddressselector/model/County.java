// Stand-in for JDAddressSelector (chihane.jdaddressselector): one county offered by the provider.
package chihane.jdaddressselector.model;

public class County {
    public int id;
    public String name;
}

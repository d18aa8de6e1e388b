// Stand-in for JDAddressSelector (chihane.jdaddressselector): one province offered by the provider.
package chihane.jdaddressselector.model;

public class Province {
    public int id;
    public String name;
}

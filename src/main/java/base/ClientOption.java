/*
 * type is fixed when built; value can be set or changed afterwards.
 */
package base;

/**
 * The client option that initDy stores in the registry. value holds the Douyin client key.
 */
public final class ClientOption {
    public final int type;
    public String value;

    public ClientOption(int type) {
        this.type = type;
    }
}

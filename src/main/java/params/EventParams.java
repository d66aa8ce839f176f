package params;

import java.util.LinkedHashMap;

/**
 * Parameters of an event, in the order they were put.
 */
public final class EventParams extends LinkedHashMap<String, String> {
}

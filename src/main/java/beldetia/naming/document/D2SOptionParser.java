package beldetia.naming.document;

import java.lang.reflect.Field;

/** Reads document extractor options from text */
public class D2SOptionParser {
    /** Thrown for an option that names no field, or whose value can't be read as the field's type */
    public static class UnknownOptionException extends Exception {
        public UnknownOptionException(String entry) {
            super("Unknown option: " + entry);
        }
    }

    /**
     * Reads options of the form name=value, separated by commas or whitespace, each name a public
     * field of DocumentToStructureOptions, such as "timeout=5,enableSmiles=false"
     * @param options The options text; an empty one gives the defaults
     * @return The options
     * @throws UnknownOptionException When an entry can't be read
     */
    public static DocumentToStructureOptions parseOptions(String options) throws UnknownOptionException {
        DocumentToStructureOptions d2sOpt = new DocumentToStructureOptions();
        for (String entry : options.split("[,\\s]+")) {
            if (entry.isEmpty()) {
                continue;
            }
            String[] nameValue = entry.split("=", 2);
            try {
                Field field = DocumentToStructureOptions.class.getField(nameValue[0]);
                field.set(d2sOpt, readValue(field.getType(), nameValue[1]));
            } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException
                    | ArrayIndexOutOfBoundsException e) {
                throw new UnknownOptionException(entry);
            }
        }
        return d2sOpt;
    }

    private static Object readValue(Class<?> type, String value) {
        if (type == boolean.class && value.matches("true|false")) {
            return Boolean.valueOf(value);
        } else if (type == int.class) {
            return Integer.valueOf(value);
        } else if (type == double.class) {
            return Double.valueOf(value);
        } else if (type == String.class) {
            return value;
        } else if (type.isEnum()) {
            for (Object constant : type.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(value)) {
                    return constant;
                }
            }
        }
        throw new IllegalArgumentException(value);
    }
}

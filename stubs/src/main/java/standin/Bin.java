// Stand-in server program: a small tagged binary form of maps, lists and scalars (used for item bytes).
package standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Bin {
    private static final int MAGIC = 0x53495331; // "SIS1"

    private Bin() {
    }

    public static byte[] encode(Object tree) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(MAGIC);
            write(out, tree);
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Paper writes item bytes as compressed NBT, but this format has its own header and tags, so
     * bytes from a real server fail here with IllegalArgumentException.
     */
    public static Object decode(byte[] data) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            if (in.readInt() != MAGIC) throw new IllegalArgumentException("Not a stand-in item");
            return read(in);
        } catch (IOException e) {
            throw new IllegalArgumentException("Broken item bytes", e);
        }
    }

    private static void write(DataOutputStream out, Object v) throws IOException {
        switch (v) {
            case null -> out.writeByte(0);
            case String s -> {
                out.writeByte(1);
                byte[] b = s.getBytes(StandardCharsets.UTF_8);
                out.writeInt(b.length);
                out.write(b);
            }
            case Integer i -> {
                out.writeByte(2);
                out.writeInt(i);
            }
            case Long l -> {
                out.writeByte(3);
                out.writeLong(l);
            }
            case Double d -> {
                out.writeByte(4);
                out.writeDouble(d);
            }
            case Boolean b -> {
                out.writeByte(5);
                out.writeBoolean(b);
            }
            case Byte b -> {
                out.writeByte(6);
                out.writeByte(b);
            }
            case Short s -> {
                out.writeByte(7);
                out.writeShort(s);
            }
            case Float f -> {
                out.writeByte(8);
                out.writeFloat(f);
            }
            case List<?> list -> {
                out.writeByte(9);
                out.writeInt(list.size());
                for (Object o : list) write(out, o);
            }
            case Map<?, ?> map -> {
                out.writeByte(10);
                out.writeInt(map.size());
                for (Map.Entry<?, ?> e : map.entrySet()) {
                    write(out, String.valueOf(e.getKey()));
                    write(out, e.getValue());
                }
            }
            default -> throw new IllegalArgumentException("Cannot encode " + v.getClass());
        }
    }

    private static Object read(DataInputStream in) throws IOException {
        int tag = in.readByte();
        switch (tag) {
            case 0: return null;
            case 1: {
                byte[] b = new byte[in.readInt()];
                in.readFully(b);
                return new String(b, StandardCharsets.UTF_8);
            }
            case 2: return in.readInt();
            case 3: return in.readLong();
            case 4: return in.readDouble();
            case 5: return in.readBoolean();
            case 6: return in.readByte();
            case 7: return in.readShort();
            case 8: return in.readFloat();
            case 9: {
                int n = in.readInt();
                List<Object> list = new ArrayList<>(n);
                for (int i = 0; i < n; i++) list.add(read(in));
                return list;
            }
            case 10: {
                int n = in.readInt();
                Map<String, Object> map = new LinkedHashMap<>();
                for (int i = 0; i < n; i++) map.put((String) read(in), read(in));
                return map;
            }
            default: throw new IllegalArgumentException("Bad tag " + tag);
        }
    }
}

// Stand-in for the Paper server API: only the members AstralPractice calls.
package org.bukkit.util;

public class Vector {
    private double x;
    private double y;
    private double z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Vector setY(double y) {
        this.y = y;
        return this;
    }

    public Vector multiply(double factor) {
        x *= factor;
        y *= factor;
        z *= factor;
        return this;
    }

    public Vector normalize() {
        double length = Math.sqrt(x * x + y * y + z * z);
        // A zero vector comes back unchanged here, whereas Bukkit divides by the zero length and
        // gets NaN components.
        return length == 0 ? this : multiply(1 / length);
    }

    @Override
    public String toString() {
        return x + "," + y + "," + z;
    }
}

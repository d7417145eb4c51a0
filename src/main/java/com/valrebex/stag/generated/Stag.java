/*
 * Connects Gson to a set of model classes by giving each one a small forwarding TypeAdapter. Once
 * Factory is registered on a GsonBuilder, Gson calls create with a requested type; create compares
 * its raw class against each model class and returns a new adapter bound to that Gson, or null so
 * Gson falls back to its other adapters. Each adapter's write and read pass the stream and its
 * Gson straight to static helpers in this package's a_2 class. The static methods at the end read
 * or write one value, or the elements of a JSON array the caller has already opened, through
 * whatever adapter Gson supplies.
 */
package com.valrebex.stag.generated;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Holds one TypeAdapter per model class. Every adapter forwards to static helpers of
 * com.valrebex.stag.generated.a_2 and passes along the Gson it was built with. The write helpers are
 * all overloads named a, and the compiler picks one by the declared type of the object. Each read
 * helper needs its own name, because Java cannot overload on return type alone. A read name does
 * not always match its adapter's name, so keep each pairing exactly as written.
 */
public final class Stag {
    /**
     * Adapts com.valrebex.networking.a.c_2 and reads it through a_2.b. Adapter names here reuse
     * simple names that also occur as model names in com.valrebex.networking.a, so model types are
     * always written fully qualified.
     */
    static class b_2 extends TypeAdapter<com.valrebex.networking.a.c_2> {
        /**
         * Set once in the constructor and forwarded unchanged on every read and write call. The
         * adapter holds nothing else that changes between calls, so one instance can serve any
         * number of values of its model.
         */
        private final Gson gson;

        /**
         * In the shown code only Factory.create calls this constructor, building a new instance on
         * each request and passing in the Gson that asked for it.
         */
        public b_2(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.c_2 object) throws IOException {
            // The helper class is named fully qualified because, inside Stag, the simple name a_2
            // means the nested adapter class Stag.a_2. That class has no static method a, so a
            // bare a_2.a here would not compile against the helper.
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.c_2 read(JsonReader in) throws IOException {
            // Returns whatever a_2.b builds. This method adds no checks of its own, so how a JSON
            // null or malformed input is treated is decided entirely inside that helper.
            return com.valrebex.stag.generated.a_2.b(gson, in);
        }
    }

    /**
     * Adapts model networking.a.d_2, while the separate nested class d_2 further down adapts model
     * e_2. Match adapters to models by the generic argument, never by the adapter's class name.
     */
    static class c_2 extends TypeAdapter<com.valrebex.networking.a.d_2> {
        private final Gson gson;

        public c_2(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.d_2 object) throws IOException {
            // The declared parameter type networking.a.d_2 binds this call to the d_2 overload of
            // a at compile time. Changing that parameter's type would silently rebind the
            // identical call text to a different overload.
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.d_2 read(JsonReader in) throws IOException {
            // The read helper c pairs with adapter c_2: on the helper side the _2 suffix is
            // dropped. The same rule holds for the adapters b_2, d_2, e_2, f_2, g_2 and h_2, whose
            // helpers are b, d, e, f, g and h.
            return com.valrebex.stag.generated.a_2.c(gson, in);
        }
    }

    /**
     * Nested class M adapts model E. Model M has its own adapter, W, so inside Factory the bare
     * name M refers only to this class.
     */
    static class M extends TypeAdapter<com.valrebex.networking.a.E> {
        private final Gson gson;

        public M(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.E object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.E read(JsonReader in) throws IOException {
            // The helper name M matches this adapter's name, not its model's name E, which is the
            // usual pairing for the lowercase and early uppercase adapters.
            return com.valrebex.stag.generated.a_2.M(gson, in);
        }
    }

    /**
     * Adapts model m. The nested class m, defined later, adapts model l, so the two names are
     * offset by one letter.
     */
    static class n extends TypeAdapter<com.valrebex.networking.a.m> {
        private final Gson gson;

        public n(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.m object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.m read(JsonReader in) throws IOException {
            // Read helper n follows the adapter's name. Keep it that way, because a_2.m is the
            // helper that belongs to the nested class m.
            return com.valrebex.stag.generated.a_2.n(gson, in);
        }
    }

    /**
     * Adapts model i. The nested class i is a different adapter, and it serves model
     * networking.a.a.a_2.
     */
    static class h_2 extends TypeAdapter<com.valrebex.networking.a.i> {
        private final Gson gson;

        public h_2(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.i object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.i read(JsonReader in) throws IOException {
            // Reads through h, the adapter name without its _2 suffix. It does not read through i,
            // even though the model is i.
            return com.valrebex.stag.generated.a_2.h(gson, in);
        }
    }

    /**
     * Adapts model w, while the nested class w adapts model v. In Factory, new z(gson) is the
     * branch for model w.
     */
    static class z extends TypeAdapter<com.valrebex.networking.a.w> {
        private final Gson gson;

        public z(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.w object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.w read(JsonReader in) throws IOException {
            // Helper z shares this adapter's name, so a rename of the adapter must keep this call
            // pointing at z.
            return com.valrebex.stag.generated.a_2.z(gson, in);
        }
    }

    /**
     * Adapts model K. The nested class K elsewhere adapts model C, so the letter K means two
     * different classes depending on its package prefix.
     */
    static class U extends TypeAdapter<com.valrebex.networking.a.K> {
        private final Gson gson;

        public U(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.K object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.K read(JsonReader in) throws IOException {
            // The read helper is T, not U. For the uppercase adapters S, T, U, V, W, X and Y, the
            // helper name is one letter earlier: R, S, T, U, V, W and X respectively.
            return com.valrebex.stag.generated.a_2.T(gson, in);
        }
    }

    /**
     * Adapts model e_2. Model d_2 is handled by adapter c_2 at the top of the class.
     */
    static class d_2 extends TypeAdapter<com.valrebex.networking.a.e_2> {
        private final Gson gson;

        public d_2(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.e_2 object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.e_2 read(JsonReader in) throws IOException {
            // Helper d is this adapter's name minus _2, the same suffix rule as for c_2.
            return com.valrebex.stag.generated.a_2.d(gson, in);
        }
    }

    /**
     * Adapts model D. The nested class D adapts model z, so in Factory the model test for D
     * returns new L, not new D.
     */
    static class L extends TypeAdapter<com.valrebex.networking.a.D> {
        private final Gson gson;

        public L(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.D object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.D read(JsonReader in) throws IOException {
            // Read helper L matches this adapter's name.
            return com.valrebex.stag.generated.a_2.L(gson, in);
        }
    }

    /**
     * Adapts model com.valrebex.networking.a.M and reads through a_2.V. That model has nothing to do
     * with the nested adapter class M above.
     */
    static class W extends TypeAdapter<com.valrebex.networking.a.M> {
        private final Gson gson;

        public W(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.M object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.M read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.V(gson, in);
        }
    }

    /**
     * Adapter and model share the simple name k, which is why the model is spelled
     * com.valrebex.networking.a.k. Inside this class a bare k means the adapter itself, not the
     * model.
     */
    static class k extends TypeAdapter<com.valrebex.networking.a.k> {
        private final Gson gson;

        public k(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.k object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.k read(JsonReader in) throws IOException {
            // Helper k pairs with both the adapter and the model here, one of the few places where
            // all three names agree.
            return com.valrebex.stag.generated.a_2.k(gson, in);
        }
    }

    /**
     * Adapts a model from the sub-package networking.a.b whose simple name a_2 also names the
     * helper class and the nested adapter Stag.a_2. That clash is why all three are always written
     * fully qualified.
     */
    static class l extends TypeAdapter<com.valrebex.networking.a.b.a_2> {
        private final Gson gson;

        public l(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.b.a_2 object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.b.a_2 read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.l(gson, in);
        }
    }

    /**
     * Model networking.a.a.c_2 sits one package deeper than networking.a.c_2, which b_2 adapts.
     * They are different classes with the same simple name, and swapping the qualified names would
     * attach each helper to the wrong class.
     */
    static class y extends TypeAdapter<com.valrebex.networking.a.a.c_2> {
        private final Gson gson;

        public y(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.a.c_2 object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.a.c_2 read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.y(gson, in);
        }
    }

    /**
     * Adapts model B. The nested class B adapts the nested model M.a_2, so new B in Factory
     * belongs to that model, not to B.
     */
    static class J extends TypeAdapter<com.valrebex.networking.a.B> {
        private final Gson gson;

        public J(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.B object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.B read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.J(gson, in);
        }
    }

    /**
     * Nested class E adapts model networking.a.b.b_2. Model E itself goes through adapter M.
     */
    static class E extends TypeAdapter<com.valrebex.networking.a.b.b_2> {
        private final Gson gson;

        public E(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.b.b_2 object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.b.b_2 read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.E(gson, in);
        }
    }

    static class Q extends TypeAdapter<com.valrebex.networking.a.I> {
        private final Gson gson;

        public Q(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.I object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.I read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.Q(gson, in);
        }
    }

    /**
     * Adapts model p. The nested class p adapts model o, and that chain of one-letter offsets runs
     * through most lowercase adapters.
     */
    static class q extends TypeAdapter<com.valrebex.networking.a.p> {
        private final Gson gson;

        public q(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.p object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.p read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.q(gson, in);
        }
    }

    /**
     * Adapts model y. The nested class y adapts networking.a.a.c_2.
     */
    static class C extends TypeAdapter<com.valrebex.networking.a.y> {
        private final Gson gson;

        public C(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.y object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.y read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.C(gson, in);
        }
    }

    /**
     * Adapts model q, which the nested class q does not handle, because that class serves model p.
     */
    static class r extends TypeAdapter<com.valrebex.networking.a.q> {
        private final Gson gson;

        public r(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.q object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.q read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.r(gson, in);
        }
    }

    /**
     * Adapts model G. The nested class G adapts networking.a.b.d_2.
     */
    static class O extends TypeAdapter<com.valrebex.networking.a.G> {
        private final Gson gson;

        public O(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.G object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.G read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.O(gson, in);
        }
    }

    /**
     * Adapts model g_2, and the nested class g_2 adapts model h_2.
     */
    static class f_2 extends TypeAdapter<com.valrebex.networking.a.g_2> {
        private final Gson gson;

        public f_2(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.g_2 object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.g_2 read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.f(gson, in);
        }
    }

    /**
     * Adapter and model are both named j, so the model must stay fully qualified here, just as for
     * k.
     */
    static class j extends TypeAdapter<com.valrebex.networking.a.j> {
        private final Gson gson;

        public j(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.j object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.j read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.j(gson, in);
        }
    }

    /**
     * Adapts model h_2. Model i, whose name follows h, is served by adapter h_2 instead.
     */
    static class g_2 extends TypeAdapter<com.valrebex.networking.a.h_2> {
        private final Gson gson;

        public g_2(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.h_2 object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.h_2 read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.g(gson, in);
        }
    }

    /**
     * Adapts networking.a.a.b_2. That is a different class from networking.a.b_2, which Stag.a_2
     * adapts.
     */
    static class x extends TypeAdapter<com.valrebex.networking.a.a.b_2> {
        private final Gson gson;

        public x(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.a.b_2 object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.a.b_2 read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.x(gson, in);
        }
    }

    /**
     * Adapts networking.a.a.a_2, a model class that shares its simple name with the helper class.
     */
    static class i extends TypeAdapter<com.valrebex.networking.a.a.a_2> {
        private final Gson gson;

        public i(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.a.a_2 object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.a.a_2 read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.i(gson, in);
        }
    }

    /**
     * Adapts model o. The nested class o adapts model n.
     */
    static class p extends TypeAdapter<com.valrebex.networking.a.o> {
        private final Gson gson;

        public p(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.o object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.o read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.p(gson, in);
        }
    }

    /**
     * Adapts model C. The nested class C adapts model y.
     */
    static class K extends TypeAdapter<com.valrebex.networking.a.C> {
        private final Gson gson;

        public K(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.C object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.C read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.K(gson, in);
        }
    }

    /**
     * Adapts model A. The nested class A adapts model x.
     */
    static class I extends TypeAdapter<com.valrebex.networking.a.A> {
        private final Gson gson;

        public I(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.A object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.A read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.I(gson, in);
        }
    }

    /**
     * Adapts model v. The nested class v adapts model u.
     */
    static class w extends TypeAdapter<com.valrebex.networking.a.v> {
        private final Gson gson;

        public w(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.v object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.v read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.w(gson, in);
        }
    }

    /**
     * Adapts model O. The nested class O adapts model G.
     */
    static class Y extends TypeAdapter<com.valrebex.networking.a.O> {
        private final Gson gson;

        public Y(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.O object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.O read(JsonReader in) throws IOException {
            // Helper X for adapter Y, following the one-letter-earlier rule for the late uppercase
            // adapters.
            return com.valrebex.stag.generated.a_2.X(gson, in);
        }
    }

    /**
     * Adapts model n. The nested class n adapts model m.
     */
    static class o extends TypeAdapter<com.valrebex.networking.a.n> {
        private final Gson gson;

        public o(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.n object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.n read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.o(gson, in);
        }
    }

    /**
     * Adapts model z. The nested class z adapts model w.
     */
    static class D extends TypeAdapter<com.valrebex.networking.a.z> {
        private final Gson gson;

        public D(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.z object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.z read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.D(gson, in);
        }
    }

    /**
     * Adapts model l. The nested class l adapts networking.a.b.a_2.
     */
    static class m extends TypeAdapter<com.valrebex.networking.a.l> {
        private final Gson gson;

        public m(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.l object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.l read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.m(gson, in);
        }
    }

    /**
     * Adapts model N. The nested class N adapts model F.
     */
    static class X extends TypeAdapter<com.valrebex.networking.a.N> {
        private final Gson gson;

        public X(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.N object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.N read(JsonReader in) throws IOException {
            // Helper W, not X. Calling a_2.X here would hand this adapter the helper that belongs
            // to Y.
            return com.valrebex.stag.generated.a_2.W(gson, in);
        }
    }

    /**
     * Adapts model u. The nested class u adapts model t.
     */
    static class v extends TypeAdapter<com.valrebex.networking.a.u> {
        private final Gson gson;

        public v(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.u object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.u read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.v(gson, in);
        }
    }

    /**
     * Adapts model f_2. Its helper e follows the suffix rule.
     */
    static class e_2 extends TypeAdapter<com.valrebex.networking.a.f_2> {
        private final Gson gson;

        public e_2(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.f_2 object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.f_2 read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.e(gson, in);
        }
    }

    /**
     * Adapts model x. The nested class x adapts networking.a.a.b_2.
     */
    static class A extends TypeAdapter<com.valrebex.networking.a.x> {
        private final Gson gson;

        public A(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.x object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.x read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.A(gson, in);
        }
    }

    /**
     * Adapts com.valrebex.networking.a.b_2. Its read helper is a_2.a, which shares its name with the
     * write overloads but takes a JsonReader instead of a JsonWriter and object.
     */
    static class a_2 extends TypeAdapter<com.valrebex.networking.a.b_2> {
        private final Gson gson;

        public a_2(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.b_2 object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.b_2 read(JsonReader in) throws IOException {
            // Unlike the write call above it, this call has no object argument. Its parameter list
            // (Gson, JsonReader) is what selects the read helper a among the same-named methods.
            return com.valrebex.stag.generated.a_2.a(gson, in);
        }
    }

    /**
     * Adapts networking.a.b.e_2 from the b sub-package, not model e_2.
     */
    static class H extends TypeAdapter<com.valrebex.networking.a.b.e_2> {
        private final Gson gson;

        public H(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.b.e_2 object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.b.e_2 read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.H(gson, in);
        }
    }

    /**
     * Adapts networking.a.b.c_2. That is a third class with the simple name c_2, besides
     * networking.a.c_2 and networking.a.a.c_2.
     */
    static class F extends TypeAdapter<com.valrebex.networking.a.b.c_2> {
        private final Gson gson;

        public F(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.b.c_2 object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.b.c_2 read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.F(gson, in);
        }
    }

    /**
     * Adapts model J. The nested class J adapts model B.
     */
    static class S extends TypeAdapter<com.valrebex.networking.a.J> {
        private final Gson gson;

        public S(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.J object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.J read(JsonReader in) throws IOException {
            // Helper R for adapter S, the start of the one-letter shift among the uppercase
            // adapters.
            return com.valrebex.stag.generated.a_2.R(gson, in);
        }
    }

    /**
     * Adapts com.valrebex.networking.a.a.d_2 and reads through a_2.S. Inside Factory.create the
     * simple name T means the method's type parameter, so this class is reached there as Stag.T.
     */
    static class T extends TypeAdapter<com.valrebex.networking.a.a.d_2> {
        private final Gson gson;

        public T(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.a.d_2 object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.a.d_2 read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.S(gson, in);
        }
    }

    /**
     * Adapts model t. The nested class t adapts model s.
     */
    static class u extends TypeAdapter<com.valrebex.networking.a.t> {
        private final Gson gson;

        public u(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.t object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.t read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.u(gson, in);
        }
    }

    /**
     * Adapts model r. The nested class r adapts model q.
     */
    static class s extends TypeAdapter<com.valrebex.networking.a.r> {
        private final Gson gson;

        public s(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.r object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.r read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.s(gson, in);
        }
    }

    /**
     * Adapts model F. The nested class F adapts networking.a.b.c_2.
     */
    static class N extends TypeAdapter<com.valrebex.networking.a.F> {
        private final Gson gson;

        public N(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.F object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.F read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.N(gson, in);
        }
    }

    /**
     * Adapts the nested model type com.valrebex.networking.a.M.a_2, which is not the same class as
     * com.valrebex.networking.a.M.
     */
    static class B extends TypeAdapter<com.valrebex.networking.a.M.a_2> {
        private final Gson gson;

        public B(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.M.a_2 object) throws IOException {
            // Here the declared type is the nested model M.a_2, so the compiler binds a different
            // a overload from the one that adapter W uses for M.
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.M.a_2 read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.B(gson, in);
        }
    }

    /**
     * Adapts model H. The nested class H adapts networking.a.b.e_2.
     */
    static class P extends TypeAdapter<com.valrebex.networking.a.H> {
        private final Gson gson;

        public P(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.H object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.H read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.P(gson, in);
        }
    }

    /**
     * Adapts networking.a.b.d_2. Model d_2 in networking.a is a separate class, handled by c_2.
     */
    static class G extends TypeAdapter<com.valrebex.networking.a.b.d_2> {
        private final Gson gson;

        public G(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.b.d_2 object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.b.d_2 read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.G(gson, in);
        }
    }

    /**
     * Adapts model L. The nested class L adapts model D.
     */
    static class V extends TypeAdapter<com.valrebex.networking.a.L> {
        private final Gson gson;

        public V(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.L object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.L read(JsonReader in) throws IOException {
            // Helper U for adapter V, again one letter earlier.
            return com.valrebex.stag.generated.a_2.U(gson, in);
        }
    }

    /**
     * Adapts model s. The nested class s adapts model r.
     */
    static class t extends TypeAdapter<com.valrebex.networking.a.s> {
        private final Gson gson;

        public t(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, com.valrebex.networking.a.s object) throws IOException {
            com.valrebex.stag.generated.a_2.a(gson, out, object);
        }

        @Override
        public com.valrebex.networking.a.s read(JsonReader in) throws IOException {
            return com.valrebex.stag.generated.a_2.t(gson, in);
        }
    }

    // Returns the generated adapter for the requested model type, or null if there is none.
    public static class Factory implements TypeAdapterFactory {
        /**
         * Gson calls this for each type it needs an adapter for, and it caches the result per
         * type. Because of that caching, a fresh adapter from each call costs little.
         */
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // getRawType strips type arguments, so a request for any parameterized type yields
            // only its outer class. That class then never equals any of the model classes tested
            // below.
            Class<? super T> rawType = type.getRawType();
            // Comparison is with ==, so only the exact class matches: a subclass of a model gets
            // no adapter here. For example, a TypeToken for networking.a.c_2 has raw type c_2,
            // this first test passes, and a b_2 bound to this gson is returned. The unchecked cast
            // holds because T's raw class is exactly that model.
            if (rawType == com.valrebex.networking.a.c_2.class) {
                return (TypeAdapter<T>) new b_2(gson);
            }
            if (rawType == com.valrebex.networking.a.d_2.class) {
                return (TypeAdapter<T>) new c_2(gson);
            }
            // The third test hands model E to the nested adapter M. The bare M works here because
            // Stag.M is the nested class in scope, while the model is always written with its
            // package.
            if (rawType == com.valrebex.networking.a.E.class) {
                return (TypeAdapter<T>) new M(gson);
            }
            if (rawType == com.valrebex.networking.a.m.class) {
                return (TypeAdapter<T>) new n(gson);
            }
            if (rawType == com.valrebex.networking.a.i.class) {
                return (TypeAdapter<T>) new h_2(gson);
            }
            if (rawType == com.valrebex.networking.a.w.class) {
                return (TypeAdapter<T>) new z(gson);
            }
            if (rawType == com.valrebex.networking.a.K.class) {
                return (TypeAdapter<T>) new U(gson);
            }
            if (rawType == com.valrebex.networking.a.e_2.class) {
                return (TypeAdapter<T>) new d_2(gson);
            }
            if (rawType == com.valrebex.networking.a.D.class) {
                return (TypeAdapter<T>) new L(gson);
            }
            // Model M goes to adapter W. The nested class M was already used above for model E.
            if (rawType == com.valrebex.networking.a.M.class) {
                return (TypeAdapter<T>) new W(gson);
            }
            if (rawType == com.valrebex.networking.a.k.class) {
                return (TypeAdapter<T>) new k(gson);
            }
            if (rawType == com.valrebex.networking.a.b.a_2.class) {
                return (TypeAdapter<T>) new l(gson);
            }
            if (rawType == com.valrebex.networking.a.a.c_2.class) {
                return (TypeAdapter<T>) new y(gson);
            }
            if (rawType == com.valrebex.networking.a.B.class) {
                return (TypeAdapter<T>) new J(gson);
            }
            if (rawType == com.valrebex.networking.a.b.b_2.class) {
                return (TypeAdapter<T>) new E(gson);
            }
            if (rawType == com.valrebex.networking.a.I.class) {
                return (TypeAdapter<T>) new Q(gson);
            }
            if (rawType == com.valrebex.networking.a.p.class) {
                return (TypeAdapter<T>) new q(gson);
            }
            if (rawType == com.valrebex.networking.a.y.class) {
                return (TypeAdapter<T>) new C(gson);
            }
            if (rawType == com.valrebex.networking.a.q.class) {
                return (TypeAdapter<T>) new r(gson);
            }
            if (rawType == com.valrebex.networking.a.G.class) {
                return (TypeAdapter<T>) new O(gson);
            }
            if (rawType == com.valrebex.networking.a.g_2.class) {
                return (TypeAdapter<T>) new f_2(gson);
            }
            if (rawType == com.valrebex.networking.a.j.class) {
                return (TypeAdapter<T>) new j(gson);
            }
            if (rawType == com.valrebex.networking.a.h_2.class) {
                return (TypeAdapter<T>) new g_2(gson);
            }
            // The tests here and at the next branch are for the networking.a.a sub-package. Their
            // simple names b_2 and a_2 repeat names from networking.a, so only the full path tells
            // them apart.
            if (rawType == com.valrebex.networking.a.a.b_2.class) {
                return (TypeAdapter<T>) new x(gson);
            }
            if (rawType == com.valrebex.networking.a.a.a_2.class) {
                return (TypeAdapter<T>) new i(gson);
            }
            if (rawType == com.valrebex.networking.a.o.class) {
                return (TypeAdapter<T>) new p(gson);
            }
            if (rawType == com.valrebex.networking.a.C.class) {
                return (TypeAdapter<T>) new K(gson);
            }
            if (rawType == com.valrebex.networking.a.A.class) {
                return (TypeAdapter<T>) new I(gson);
            }
            if (rawType == com.valrebex.networking.a.v.class) {
                return (TypeAdapter<T>) new w(gson);
            }
            if (rawType == com.valrebex.networking.a.O.class) {
                return (TypeAdapter<T>) new Y(gson);
            }
            if (rawType == com.valrebex.networking.a.n.class) {
                return (TypeAdapter<T>) new o(gson);
            }
            if (rawType == com.valrebex.networking.a.z.class) {
                return (TypeAdapter<T>) new D(gson);
            }
            if (rawType == com.valrebex.networking.a.l.class) {
                return (TypeAdapter<T>) new m(gson);
            }
            if (rawType == com.valrebex.networking.a.N.class) {
                return (TypeAdapter<T>) new X(gson);
            }
            if (rawType == com.valrebex.networking.a.u.class) {
                return (TypeAdapter<T>) new v(gson);
            }
            if (rawType == com.valrebex.networking.a.f_2.class) {
                return (TypeAdapter<T>) new e_2(gson);
            }
            if (rawType == com.valrebex.networking.a.x.class) {
                return (TypeAdapter<T>) new A(gson);
            }
            // This branch returns the nested adapter Stag.a_2. It is the one place where the
            // simple name a_2 inside Stag means the adapter class rather than the helper class.
            if (rawType == com.valrebex.networking.a.b_2.class) {
                return (TypeAdapter<T>) new a_2(gson);
            }
            if (rawType == com.valrebex.networking.a.b.e_2.class) {
                return (TypeAdapter<T>) new H(gson);
            }
            if (rawType == com.valrebex.networking.a.b.c_2.class) {
                return (TypeAdapter<T>) new F(gson);
            }
            if (rawType == com.valrebex.networking.a.J.class) {
                return (TypeAdapter<T>) new S(gson);
            }
            if (rawType == com.valrebex.networking.a.a.d_2.class) {
                return (TypeAdapter<T>) new Stag.T(gson);
            }
            if (rawType == com.valrebex.networking.a.t.class) {
                return (TypeAdapter<T>) new u(gson);
            }
            if (rawType == com.valrebex.networking.a.r.class) {
                return (TypeAdapter<T>) new s(gson);
            }
            if (rawType == com.valrebex.networking.a.F.class) {
                return (TypeAdapter<T>) new N(gson);
            }
            // M.a_2 is tested on its own. The M test earlier never catches it, because the
            // comparison is by exact class.
            if (rawType == com.valrebex.networking.a.M.a_2.class) {
                return (TypeAdapter<T>) new B(gson);
            }
            if (rawType == com.valrebex.networking.a.H.class) {
                return (TypeAdapter<T>) new P(gson);
            }
            if (rawType == com.valrebex.networking.a.b.d_2.class) {
                return (TypeAdapter<T>) new G(gson);
            }
            if (rawType == com.valrebex.networking.a.L.class) {
                return (TypeAdapter<T>) new V(gson);
            }
            // Each model class appears in exactly one test, so reordering these branches changes
            // only how many comparisons a lookup takes. For s, the last one here, a lookup makes
            // every comparison before matching.
            if (rawType == com.valrebex.networking.a.s.class) {
                return (TypeAdapter<T>) new t(gson);
            }
            // Returning null tells Gson this factory does not handle the type, so Gson tries its
            // other factories. Any class not listed above, including a subclass of a listed model,
            // ends here.
            return null;
        }
    }

    /**
     * The adapter is chosen by clazz, not by the runtime class of object. If Factory is
     * registered, a model class resolves to its nested adapter above; other classes resolve to
     * whatever adapter Gson has for them.
     */
    static <T> void a(Gson gson, Class<T> clazz, JsonWriter writer, T object) throws IOException {
        gson.getAdapter(clazz).write(writer, object);
    }

    /**
     * Reads values until the reader reports no next element. It does not call beginArray or
     * endArray, so the caller must open the array before calling and close it afterwards. For [x,
     * y] after beginArray, this reads two values, returns a list of size 2, and leaves the reader
     * just before the closing bracket.
     */
    static <T> ArrayList<T> b(Gson gson, Class<T> clazz, JsonReader reader)
            throws IOException {
        // For an empty array, hasNext is false at once and this empty list is returned, never
        // null.
        ArrayList<T> list = new ArrayList<>();
        // The adapter is looked up once, before the loop, so Gson's lookup is not repeated for
        // each element.
        TypeAdapter<T> adapter = gson.getAdapter(clazz);
        while (reader.hasNext()) {
            list.add(adapter.read(reader));
        }
        return list;
    }

    /**
     * Reads a single value and leaves the reader after it. It is the one-value counterpart of b,
     * and it differs from the writer overload of a only by taking a JsonReader with no object.
     */
    static <T> T a(Gson gson, Class<T> clazz, JsonReader reader)
            throws IOException {
        return gson.getAdapter(clazz).read(reader);
    }

    /**
     * Writes each element in order without beginArray or endArray, so the caller must wrap the
     * call in them. An empty list writes nothing, which yields [] between the caller's brackets. A
     * null list throws NullPointerException at the loop.
     */
    static <T> void a(Gson gson, Class<T> clazz, JsonWriter writer, ArrayList<T> list)
            throws IOException {
        // With a list of type ArrayList<Foo> and Foo.class, this overload is chosen, because clazz
        // fixes T to Foo and the list is not a Foo. The single-value overload therefore does not
        // apply.
        TypeAdapter<T> adapter = gson.getAdapter(clazz);
        for (T item : list) {
            // Each element goes to the adapter as it is, so null elements are handled however that
            // adapter treats null.
            adapter.write(writer, item);
        }
    }
}

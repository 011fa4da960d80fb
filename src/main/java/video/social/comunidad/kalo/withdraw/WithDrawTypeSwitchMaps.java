/*
 * Holds eight tables that each turn a WithDrawType ordinal into a case number, so a switch can
 * branch on an int. The static initializer fills all of them in one pass the first time the class
 * is used, and nothing here writes to them afterward. Seven tables share one layout: CUENCA is 1,
 * TPAGA is 2 and DALE is 3. The last two mark only TPAGA, with 1. Any constant that a table does
 * not list reads 0, the default value for an int array element, which matches no case.
 */
package video.social.comunidad.kalo.withdraw;

// Ordinal lookup tables for switches over WithDrawActivity.WithDrawType.
public final class WithDrawTypeSwitchMaps {
    /**
     * Allocated at its declaration. Java runs static field initializers and the static block in
     * textual order, so this array already exists before the block writes into it.
     */
    public static final int[] $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType = new int[WithDrawActivity.WithDrawType.values().length];
    /**
     * This field and the six after it are blank finals. Java requires each one to be assigned
     * exactly once, which the static block below does.
     */
    public static final int[] $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$;
    public static final int[] $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$$;
    public static final int[] $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$$$;
    public static final int[] $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$$$$;
    public static final int[] $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$$$$$;
    public static final int[] $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$$$$$$;
    public static final int[] $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$$$$$$$;

    static {
        // Worked lookup: for TPAGA, table[TPAGA.ordinal()] yields 2, so the switch takes the case
        // for 2. Keying by ordinal() keeps the entries correct even if the enum's constants are
        // reordered.
        $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType[WithDrawActivity.WithDrawType.CUENCA.ordinal()] = 1;
        $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType[WithDrawActivity.WithDrawType.TPAGA.ordinal()] = 2;
        $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType[WithDrawActivity.WithDrawType.DALE.ordinal()] = 3;
        // Each further table is allocated before its entries are set. Writing into a blank final
        // before it is assigned fails Java's definite-assignment check.
        $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$ = new int[WithDrawActivity.WithDrawType.values().length];
        $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$[WithDrawActivity.WithDrawType.CUENCA.ordinal()] = 1;
        $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$[WithDrawActivity.WithDrawType.TPAGA.ordinal()] = 2;
        $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$[WithDrawActivity.WithDrawType.DALE.ordinal()] = 3;
        $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$$ = new int[WithDrawActivity.WithDrawType.values().length];
        $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$$[WithDrawActivity.WithDrawType.CUENCA.ordinal()] = 1;
        $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$$[WithDrawActivity.WithDrawType.TPAGA.ordinal()] = 2;
        $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$$[WithDrawActivity.WithDrawType.DALE.ordinal()] = 3;
        $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$$$ = new int[WithDrawActivity.WithDrawType.values().length];
        $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$$$[WithDrawActivity.WithDrawType.CUENCA.ordinal()] = 1;
        $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$$$[WithDrawActivity.WithDrawType.TPAGA.ordinal()] = 2;
        $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$$$[WithDrawActivity.WithDrawType.DALE.ordinal()] = 3;
        $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$$$$ = new int[WithDrawActivity.WithDrawType.values().length];
        $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$$$$[WithDrawActivity.WithDrawType.CUENCA.ordinal()] = 1;
        $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$$$$[WithDrawActivity.WithDrawType.TPAGA.ordinal()] = 2;
        $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$$$$[WithDrawActivity.WithDrawType.DALE.ordinal()] = 3;
        $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$$$$$ = new int[WithDrawActivity.WithDrawType.values().length];
        $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$$$$$[WithDrawActivity.WithDrawType.CUENCA.ordinal()] = 1;
        $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$$$$$[WithDrawActivity.WithDrawType.TPAGA.ordinal()] = 2;
        $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$$$$$[WithDrawActivity.WithDrawType.DALE.ordinal()] = 3;
        $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$$$$$$ = new int[WithDrawActivity.WithDrawType.values().length];
        // From here on only TPAGA gets a nonzero entry, and CUENCA and DALE stay 0. A switch on
        // this table can therefore pick out TPAGA, while every other type matches no case.
        $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$$$$$$[WithDrawActivity.WithDrawType.TPAGA.ordinal()] = 1;
        $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$$$$$$$ = new int[WithDrawActivity.WithDrawType.values().length];
        // Same TPAGA-only layout as the table above: a lookup for DALE here returns 0.
        $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType$$$$$$$[WithDrawActivity.WithDrawType.TPAGA.ordinal()] = 1;
    }
}

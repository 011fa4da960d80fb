/*
 * Maps each WithDrawType constant's ordinal to a case number, so a switch can branch on an int:
 * CUENCA gives 1, TPAGA gives 2 and DALE gives 3.
 */
package video.social.comunidad.kalo.withdraw;

// Ordinal lookup table for a switch over WithDrawActivity.WithDrawType.
public final class WithDrawTypeSwitchMap {
    /**
     * Sized by values().length, so every ordinal is a valid index. Any constant that is not set
     * below reads 0.
     */
    public static final int[] $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType = new int[WithDrawActivity.WithDrawType.values().length];

    static {
        $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType[WithDrawActivity.WithDrawType.CUENCA.ordinal()] = 1;
        $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType[WithDrawActivity.WithDrawType.TPAGA.ordinal()] = 2;
        $SwitchMap$video$social$comunidad$kalo$withdraw$WithDrawActivity$WithDrawType[WithDrawActivity.WithDrawType.DALE.ordinal()] = 3;
    }
}

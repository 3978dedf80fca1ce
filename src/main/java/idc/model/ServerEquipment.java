/*
 * A fixed set of equipment model constants; reordering them changes each constant's ordinal and
 * compareTo order.
 */
package idc.model;

public enum ServerEquipment {
	
	NX227, NX21, NX220,
	DQ316, DQ283, DQ226, DQ233, DQ20, DQ183,
	Q316, Q310, Q283, Q266, Q25R, Q213, Q20R, Q186R, Q16R,
	MD32, MD30,
	DX38, DX36, DX34, DX32, DX30, DX28,
	i7333, i71230v233, i71220v233, i5333, i3333,
	X4Q32, X6Q28,
	G161026, A166
}

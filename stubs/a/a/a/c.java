package a.a.a;

/**
 * Stand-in for AChartEngine's BarChart.Type: bars side by side (a) or stacked (b).
 */
public enum c {
	a, b
}

"""In the generated R classes, gives each styleable index of a newer platform's android: attr that tools/aarres.py
dropped (e.g. ColorStateListItem_android_lStar, which androidx reads on API 31 and up) the index of the library's
own attr of that name (ColorStateListItem_lStar), so that the libraries' code finds the field and reads that attr."""
import glob, re, sys
aars, out = sys.argv[1:3]
pairs = set()
for f in glob.glob(aars + '/*/res/values/*.xml'):
    for name, body in re.findall(r'<declare-styleable name="(\w+)">(.*?)</declare-styleable>', open(f, encoding='utf-8').read(), re.S):
        pairs |= {(name, a) for a in re.findall(r'<!-- dropped android:(\w+) -->', body)}
for f in glob.glob(out + '/**/R.java', recursive=True):
    s = o = open(f, encoding='utf-8').read()
    for name, attr in sorted(pairs):
        m = re.search(r'public static (?:final )?int %s_%s\s*=\s*(\d+);' % (name, attr), s)
        if m and '%s_android_%s' % (name, attr) not in s:
            s = s.replace(m.group(0), m.group(0) + '\n        public static final int %s_android_%s = %s;' % (name, attr, m.group(1)))
    if s != o:
        open(f, 'w', encoding='utf-8').write(s)
